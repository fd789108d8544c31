/*
 * Subclasses androidx FileProvider without changes, so every behavior comes from the inherited
 * provider.
 */
package com.velteria.nm.account.ui

import androidx.core.content.FileProvider

class NmAccountFileProvider : FileProvider()
