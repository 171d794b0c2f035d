package com.payment.dizinextpay.app;

/**
 * Generated entry point to inject fields into {@link AppController}.
 */
public interface AppController_GeneratedInjector {
  /**
   * Hilt calls this to inject fields into the application instance.
   */
  void injectAppController(AppController appController);
}
