/*
 * LitePal-persisted record of four strings, title, content, timel and image, plus a boxed Long id.
 */
package magic.lkopiq.dashi.entity;

import org.litepal.crud.LitePalSupport;

public class CAipubhModel extends LitePalSupport {
    public  String  title;
    public  String content;
    public String timel;
    public String image;
    public Long id;

}
