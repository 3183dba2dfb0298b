package com.privovik.squire.screens.booking_flow_v3.choose_location.main
