package com.pridador.bbt.map
