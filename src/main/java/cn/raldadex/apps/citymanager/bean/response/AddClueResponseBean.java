/*
 * Response bean that extends ResponseBaseBean with a data object holding three values: the int
 * clue_id, the int can_processing_num and the boolean assign_result, each reached only through its
 * getter and setter.
 */
package cn.raldadex.apps.citymanager.bean.response;

public class AddClueResponseBean extends ResponseBaseBean {

    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    public static class DataEntity {
        /**
         * Field names are snake_case with no annotation, so a mapper that binds by field name
         * needs the payload keys to match them exactly; until set, the primitives hold 0 and
         * false.
         */
        private int clue_id;
        private int can_processing_num;
        private boolean assign_result;

        public void setClue_id(int clue_id) {
            this.clue_id = clue_id;
        }

        public int getClue_id() {
            return clue_id;
        }

        public int getCan_processing_num() {
            return can_processing_num;
        }

        public void setCan_processing_num(int can_processing_num) {
            this.can_processing_num = can_processing_num;
        }

        public boolean isAssign_result() {
            return assign_result;
        }

        public void setAssign_result(boolean assign_result) {
            this.assign_result = assign_result;
        }

    }
}
