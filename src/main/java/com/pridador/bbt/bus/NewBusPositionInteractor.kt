package com.pridador.bbt.bus
