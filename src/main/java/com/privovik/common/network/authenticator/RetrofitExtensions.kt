package com.privovik.common.network.authenticator
