/*
 * LitePal-persisted record holding only a title and an image string.
 */
package magic.lkopiq.dashi.entity;

import org.litepal.crud.LitePalSupport;

public class DataModel extends LitePalSupport {
    public  String title;
    public String image;
}
