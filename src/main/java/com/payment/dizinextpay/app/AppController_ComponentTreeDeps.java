package com.payment.dizinextpay.app;

/**
 * Class providing a list of Hilt components expected to be installed in the component tree given
 * this component as root.
 */
public final class AppController_ComponentTreeDeps {
}
