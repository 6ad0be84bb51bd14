/*
 * Combines the preference and API contracts into one data interface, which AppDataHelper
 * implements.
 */
package com.gallarex.addons.seedmcpe.mapandmod.ui.data;

import com.gallarex.addons.seedmcpe.mapandmod.ui.data.api.IApiHelper;
import com.gallarex.addons.seedmcpe.mapandmod.ui.data.share.ISharePref;

public interface IAppDataHelper extends ISharePref, IApiHelper {

}
