package com.pridador.bbt.webview
