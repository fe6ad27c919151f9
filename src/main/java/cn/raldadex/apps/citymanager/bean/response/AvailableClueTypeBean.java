/*
 * Serializable response bean whose data lists clue types in three ways: a HashMap from a string
 * key to lists, plus two flat lists. Each ClueTypeBean is a name and type pair, and its static
 * getItems turns a list of them into a String array of names in list order.
 */
package cn.raldadex.apps.citymanager.bean.response;

import com.google.common.base.Function;
import com.google.common.collect.Lists;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;

public class AvailableClueTypeBean extends ResponseBaseBean implements Serializable {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        /**
         * The annotation maps the snake_case key onto this camelCase field, while the two list
         * fields below bind only because their names match the keys.
         */
        @SerializedName("visible_clues_types_in_category")
        private HashMap<String, List<ClueTypeBean>> visibleCluesTypesInCategory;
        private List<ClueTypeBean> available_clue_types;
        private List<ClueTypeBean> creatable_clue_types;

        public HashMap<String, List<ClueTypeBean>> getVisibleCluesTypesInCategory() {
            return visibleCluesTypesInCategory;
        }

        public void setVisibleCluesTypesInCategory(HashMap<String, List<ClueTypeBean>> visibleCluesTypesInCategory) {
            this.visibleCluesTypesInCategory = visibleCluesTypesInCategory;
        }

        public List<ClueTypeBean> getAvailable_clue_types() {
            return available_clue_types;
        }

        public void setAvailable_clue_types(List<ClueTypeBean> available_clue_types) {
            this.available_clue_types = available_clue_types;
        }

        public List<ClueTypeBean> getCreatable_clue_types() {
            return creatable_clue_types;
        }

        public void setCreatable_clue_types(List<ClueTypeBean> creatable_clue_types) {
            this.creatable_clue_types = creatable_clue_types;
        }

        public static class ClueTypeBean implements Serializable {

            private String name;
            private String type;

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            /**
             * Returns one entry per element. An empty list gives an empty array, a null list
             * throws NullPointerException at size(), a null element throws inside apply, and a
             * null name becomes a null entry.
             */
            public static String[] getItems(List<ClueTypeBean> list) {
                String[] tempArray = new String[list.size()];
                // Lists.transform is a lazy view, so apply runs only while toArray copies. The
                // array toArray returns is discarded, which works because tempArray already has
                // exactly list.size() slots and is filled in place.
                Lists.transform(list, new Function<ClueTypeBean, String>() {
                    @Override
                    public String apply(ClueTypeBean input) {
                        return input.getName();
                    }
                }).toArray(tempArray);
                return tempArray;
            }
        }
    }
}
