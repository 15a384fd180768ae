// Stand-in for LitePal 1.x's ClusterQuery (not served): an ordered query over one entity table.
package org.litepal.crud;

import java.util.List;

public class ClusterQuery {
    private final String mOrderBy;

    ClusterQuery(String orderBy) {
        mOrderBy = orderBy;
    }

    public <T> List<T> find(Class<T> cls) {
        return DataSupport.find(cls, mOrderBy);
    }
}
