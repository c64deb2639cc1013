/*
 * Serializable article record with public fields, filled through one of two constructors.
 */
package magic.lkopiq.dashi.entity;

import java.io.Serializable;

public class ArticleModel implements Serializable {
    public String title;
    public String img1;
    public String des;
    public String url;

    public ArticleModel(String title, String img1, String url) {
        this.title = title;
        this.img1 = img1;
        this.url = url;
    }

    /**
     * The argument order here puts des before img1, unlike the three-argument constructor, which
     * leaves des null.
     */
    public ArticleModel(String title, String des, String img1, String url) {
        this.title = title;
        this.des = des;
        this.img1 = img1;
        this.url = url;
    }
}
