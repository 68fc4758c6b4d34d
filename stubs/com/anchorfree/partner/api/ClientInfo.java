// Stand-in for the VPN SDK's ClientInfo and its builder (b_2). The backend URL and carrier id
// it is built with have no backend to reach here, so they are not kept.
package com.anchorfree.partner.api;

public final class ClientInfo {

    private ClientInfo() {
    }

    public static b_2 newBuilder() {
        return new b_2();
    }

    /** Builder. */
    public static final class b_2 {

        private b_2() {
        }

        /** baseUrl. */
        public b_2 a(String baseUrl) {
            return this;
        }

        /** carrierId. */
        public b_2 b(String carrierId) {
            return this;
        }

        /** build. */
        public ClientInfo a() {
            return new ClientInfo();
        }
    }
}
