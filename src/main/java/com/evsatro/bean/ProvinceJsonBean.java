package com.evsatro.bean;

import com.contrarywind.interfaces.IPickerViewData;

import java.util.List;

/**
 * A province of the region list (Gson bean): its cities, each with its areas. Ids are sent back
 * when the profile is saved.
 */
public class ProvinceJsonBean implements IPickerViewData {

    private String id;
    private String name;
    private List<CityBean> children;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<CityBean> getChildren() {
        return children;
    }

    public void setChildren(List<CityBean> children) {
        this.children = children;
    }

    /** The text the region picker shows for this province. */
    public String getPickerViewText() {
        return name;
    }

    /** A city of the province. */
    public static class CityBean {
        private String id;
        private String name;
        private List<Area> children;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public List<Area> getChildren() {
            return children;
        }

        public void setChildren(List<Area> children) {
            this.children = children;
        }
    }

    /** An area (district) of the city. */
    public static class Area {
        private String id;
        private String name;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
