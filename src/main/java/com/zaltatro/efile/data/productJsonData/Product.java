/*
 * Mutable holder for a product's name, abstract, description, category count and epg version
 * string, plus its Categorys list. categoryNum is stored separately from the list, and nothing
 * here keeps the two in step.
 */
package com.zaltatro.efile.data.productJsonData;

import java.util.List;

/**
 * Holds the product description and its category list (Categorys, as in JsonData).
 */
public class Product {

    String productName;
    String   abstracts;
    String description;
    int categoryNum;
    /**
     * This field is reached through getEpgVersion and setEpgVersion even though the field itself
     * is spelled egpversion.
     */
    String egpversion;
    List<Categorys> category;

    public String getAbstracts() {
        return abstracts;
    }

    public List<Categorys> getCategory() {
        return category;
    }

    public int getCategoryNum() {
        return categoryNum;
    }

    public String getDescription() {
        return description;
    }

    public String getEpgVersion() {
        return egpversion;
    }

    public String getProductName() {
        return productName;
    }

    public void setAbstracts(String abstracts) {
        this.abstracts = abstracts;
    }

    public void setCategory(List<Categorys> category) {
        this.category = category;
    }

    public void setCategoryNum(int categoryNum) {
        this.categoryNum = categoryNum;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setEpgVersion(String epgVersion) {
        this.egpversion = epgVersion;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    @Override
    public String toString() {
        // egpversion is not part of this text, and the category list prints each Categorys through
        // its own toString.
        return "Product{" +
                "productName='" + productName + '\'' +
                ", abstracts='" + abstracts + '\'' +
                ", description='" + description + '\'' +
                ", categoryNum=" + categoryNum +
                ", category=" + category +
                '}';
    }
}
