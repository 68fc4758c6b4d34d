// Stand-in for the VPN SDK's ClientInfo (backend URL and carrier id) and its builder (b_2).
package com.anchorfree.partner.api;

public final class ClientInfo {

    private final String baseUrl;
    private final String carrierId;

    private ClientInfo(String baseUrl, String carrierId) {
        this.baseUrl = baseUrl;
        this.carrierId = carrierId;
    }

    public static b_2 newBuilder() {
        return new b_2();
    }

    /** Builder. */
    public static final class b_2 {
        private String baseUrl;
        private String carrierId;

        private b_2() {
        }

        /** baseUrl. */
        public b_2 a(String baseUrl) {
            this.baseUrl = baseUrl;
            return this;
        }

        /** carrierId. */
        public b_2 b(String carrierId) {
            this.carrierId = carrierId;
            return this;
        }

        /** build. */
        public ClientInfo a() {
            return new ClientInfo(baseUrl, carrierId);
        }
    }
}
