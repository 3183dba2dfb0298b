/*
 * Supplies a DELETE with no WHERE clause, which empties recent_search every time it runs.
 */
package com.privovik.squire.data.features.search.storage;

import n4.k1_2;
import n4.z0_2;

class RecentSearchDao_Impl$3 extends k1_2 {
  public RecentSearchDao_Impl$3(z0_2 database) {
    super(database);
  }

  @Override
  public final String b() {
    final String _query = "DELETE FROM recent_search";
    return _query;
  }
}
