// Stand-in for LitePal's FluentQuery (see LitePal.java): where / limit / offset, then find.
package org.litepal;

import java.util.Arrays;
import java.util.List;

public class FluentQuery {
    private String selection;
    private String[] args;
    private int limit = -1;
    private int offset = 0;

    /** The first item is the where clause with ? marks, the rest are its values. */
    public FluentQuery where(String... conditions) {
        if (conditions.length > 0) {
            selection = conditions[0];
            args = Arrays.copyOfRange(conditions, 1, conditions.length);
        }
        return this;
    }

    public FluentQuery limit(int value) {
        limit = value;
        return this;
    }

    public FluentQuery offset(int value) {
        offset = value;
        return this;
    }

    public <T> List<T> find(Class<T> modelClass) {
        String limitClause = limit < 0 && offset == 0 ? null : offset + "," + limit;
        return LitePal.query(modelClass, selection, args, limitClause);
    }
}
