package com.privovik.features.permissions
