/*
 * LitePal-persisted record of nine public String fields; values such as score are stored as text,
 * not numbers.
 */
package magic.lkopiq.dashi.entity;

import org.litepal.crud.LitePalSupport;

public class YouxiModel extends LitePalSupport {
  public  String sysId;
  public  String title;
  public  String score;
  public  String huamian;
  public  String biaoqian;
    public  String type;
  public  String yunyingshang;
  public  String renqi;
  public  String image;
}
