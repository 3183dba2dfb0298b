/*
 * Holds the SQL that deletes every row of location_filter; the DAO constructs it but keeps no
 * reference to it.
 */
package com.privovik.squire.data.features.search.storage.location;

import n4.k1_2;
import n4.z0_2;

class LocationFilterDao_Impl$3 extends k1_2 {
    public LocationFilterDao_Impl$3(z0_2 database) {
        super(database);
    }

    @Override
    public final String b() {
        return "DELETE FROM location_filter";
    }
}
