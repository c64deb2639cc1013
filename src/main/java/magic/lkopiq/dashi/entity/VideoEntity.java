/*
 * LitePal-persisted video record in which playcount and timestr are strings rather than numbers,
 * stored alongside path, image and a boxed Long id.
 */
package magic.lkopiq.dashi.entity;

import org.litepal.crud.LitePalSupport;

public class VideoEntity extends LitePalSupport {
    public  String  title;
    public  String playcount;
    public String path;
    public String image;
    public String timestr;
    public  Long  id;
}
