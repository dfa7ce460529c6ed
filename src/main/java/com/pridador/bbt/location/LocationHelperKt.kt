package com.pridador.bbt.location
