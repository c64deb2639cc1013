/*
 * LitePal-persisted record of five strings, an int collect that starts at 0, and a boxed Long id.
 */
package magic.lkopiq.dashi.entity;

import org.litepal.crud.LitePalSupport;

public class CaipuEntity extends LitePalSupport {
  public  String  title;
  public  String type;
  public String image;
  public String content;
  public String miaoshu;
  public int collect;
  public Long id;
}
