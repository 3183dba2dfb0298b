package com.privovik.common.event
