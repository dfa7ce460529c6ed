package com.pridador.bbt.inbox
