/*
 * Serializable holder of a code, text and URL strings, integer sizes and counters, and an enabled
 * flag, each set through its own setter.
 */
package app.model;

import java.io.Serializable;

/**
 * Implementing Serializable lets instances go through Java object serialization; every field is a
 * String, int or boolean, all of which serialize.
 */
public class ProviderInfo2 implements Serializable
{
    private String code;
    /**
     * The int fields default to 0 until set; nothing checks that minSize stays at or below maxSize
     * or that counts are non-negative.
     */
    private int count, maxSize, minSize, sortOrder, total;
    private boolean enabled;
    /**
     * String fields default to null, so a getter returns null for any value never set.
     */
    private String title,subtitle,imageUrl,footer,name,url;

    public String getCode() {
        return code;
    }

    public String getTitle() {
        return title;
    }

    public int getCount() {
        return count;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getUrl() {
        return url;
    }

    public int getMaxSize() {
        return maxSize;
    }

    public int getMinSize(){return minSize;}

    public String getName() {
        return name;
    }

    public boolean isEnabled() {
        return enabled;
    }

    /**
     * Each setter overwrites its field without validation, accepting null or any value the caller
     * passes.
     */
    public void setCode(String Code)
    {this.code = Code;}
    public void setFooter(String Footer)
    {this.footer = Footer;}
    public void setTitle(String Title)
    {this.title = Title;}
    public void setCount(int Count)
    {this.count = Count;}
    public void setTotal(int Total)
    {this.total = Total;}
    public void setSubtitle(String SubTitle)
    {this.subtitle= SubTitle;}
    public void setImageUrl(String ImageUrl)
    {this.imageUrl= ImageUrl;}
    public void setUrl(String URL)
    {this.url= URL;}
    public void setMaxSize(int MaxSize)
    {this.maxSize= MaxSize;}
    public void setMinSize(int MinSize)
    {this.minSize= MinSize;}
    public void setSortOrder(int sortOrder) {
        this.sortOrder = sortOrder;
    }
    public void setEnabled(boolean Enabled)
    {this.enabled= Enabled;}
    public void setName(String Name){this.name= Name;}
}
