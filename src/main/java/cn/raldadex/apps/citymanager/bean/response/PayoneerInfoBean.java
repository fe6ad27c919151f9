/*
 * Holds the response to a Payoneer query. Its data object carries a registration link, a user id
 * and a nested card object whose account id, payee status, source type, state name and
 * registration status are all kept as raw strings. The accessors only copy values in and out with
 * no checks, so any field may be null when the response leaves it out.
 */
package cn.raldadex.apps.citymanager.bean.response;

public class PayoneerInfoBean extends ResponseBaseBean {

    /**
     * Payoneer注册链接及状态
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * user_id is a String here, while RetailerInfoBean keeps its user_id as an int, so comparing
     * the two needs a conversion.
     */
    public static class DataBean {
        /**
         * Payoneer注册链接
         */
        private String register_url;
        /**
         * 用户ID
         */
        private String user_id;
        /**
         * Payoneer注册状态
         */
        private PayoneerCardBean payoneer_card;

        public String getRegister_url() {
            return register_url;
        }

        public void setRegister_url(String register_url) {
            this.register_url = register_url;
        }

        public String getUser_id() { return user_id; }

        public void setUser_id(String user_id) { this.user_id = user_id; }

        public PayoneerCardBean getPayoneer_card() {
            return payoneer_card;
        }

        public void setPayoneer_card(PayoneerCardBean payoneer_card) {
            this.payoneer_card = payoneer_card;
        }

        /**
         * Each status is kept as the text that arrives, and nothing here maps it to fixed values.
         * Callers therefore compare the strings themselves and must handle null.
         */
        public static class PayoneerCardBean {

            /**
             * 账户ID
             */
            private String uid;
            /**
             * 申请支付状态
             */
            private String payee_status;
            /**
             * 申请数据来源
             */
            private String source_type;
            /**
             * 申请流程状态
             */
            private String state_name;
            /**
             * 注册状态
             */
            private String register_status;


            public String getUid() {
                return uid;
            }

            public void setUid(String uid) {
                this.uid = uid;
            }

            public String getPayee_status() {
                return payee_status;
            }

            public void setPayee_status(String payee_status) {
                this.payee_status = payee_status;
            }

            public String getSource_type() {
                return source_type;
            }

            public void setSource_type(String source_type) {
                this.source_type = source_type;
            }

            public String getState_name() {
                return state_name;
            }

            public void setState_name(String state_name) {
                this.state_name = state_name;
            }

            public String getRegister_status() {
                return register_status;
            }

            public void setRegister_status(String register_status) {
                this.register_status = register_status;
            }
        }
    }
}
