package com.pridador.bbt.repository.objectbox
