/*
 * Pairs an icon resource id with a name and supplies two fixed lists. Both lists are built fresh
 * on each call, so a caller may change a returned list without affecting later calls.
 */
package magic.lkopiq.dashi.entity;

import com.azsmuzp.iohnida.huishe.R;

import java.util.ArrayList;
import java.util.List;

public class TypeModel {
  public  String name;
  public  Integer icon;
  /**
   * The icon argument comes first, before the name.
   */
  public TypeModel(Integer icon,String name){
      this.icon = icon;
      this.name = name;
  }

    /**
     * Returns four fixed label strings, in the order they are added.
     */
    public static  List<String> gettyp() {
        List<String> list = new ArrayList<>();
        list.add("优质好菜");
        list.add("小白入门");
        list.add("减肥瘦身");
        list.add("萌宝最爱");
        return list;
    }

    /**
     * Returns ten entries, each pairing an R.mipmap resource id with a label; each int resource id
     * is boxed into the Integer icon field.
     */
    public static List<TypeModel> gettypedata(){
        List<TypeModel> list = new ArrayList<>();
        list.add(new TypeModel(R.mipmap.tab1_rc,"热菜"));
        list.add(new TypeModel(R.mipmap.tab1_lc,"凉菜"));
        list.add(new TypeModel(R.mipmap.tab1_tg,"汤"));
        list.add(new TypeModel(R.mipmap.tab1_zs,"主食"));
        list.add(new TypeModel(R.mipmap.tab1_xiaoc,"小吃"));
        list.add(new TypeModel(R.mipmap.tab1_xc,"西餐"));
        list.add(new TypeModel(R.mipmap.tai1_hp,"烘焙"));
        list.add(new TypeModel(R.mipmap.tab1_yp,"饮品"));
        list.add(new TypeModel(R.mipmap.tab1_ls,"零食"));
        list.add(new TypeModel(R.mipmap.tab1_hx,"海鲜"));
        return list;
    }
}
