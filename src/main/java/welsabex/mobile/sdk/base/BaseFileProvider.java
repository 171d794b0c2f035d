/*
 * Subclasses FileProvider without changes, so the package has its own provider class.
 */
package welsabex.mobile.sdk.base;

import androidx.core.content.FileProvider;

public class BaseFileProvider extends FileProvider {
}
