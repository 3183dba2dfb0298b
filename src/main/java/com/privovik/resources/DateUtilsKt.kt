package com.privovik.resources
