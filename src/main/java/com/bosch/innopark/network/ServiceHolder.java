/*
 * Mutable holder that lets a TokenAuthenticator be built before the ApiService it refreshes
 * through exists; ApiClient sets the service once Retrofit has created it.
 */
package com.bosch.innopark.network;

public class ServiceHolder {
    private ApiService service;

    public ServiceHolder() {
        service = null;
    }

    public ApiService getService() {
        return service;
    }

    public void setService(final ApiService service) {
        this.service = service;
    }
}
