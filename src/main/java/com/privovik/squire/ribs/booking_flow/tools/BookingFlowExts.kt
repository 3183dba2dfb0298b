package com.privovik.squire.ribs.booking_flow.tools
