package com.privovik.squire.screens.booking_flow_v3.cart.v2.utils
