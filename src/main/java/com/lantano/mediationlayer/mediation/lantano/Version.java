package com.lantano.mediationlayer.mediation.lantano;

import android.content.Context;
import android.support.annotation.NonNull;

import com.lantano.mediationlayer.adapters.interfaces.VersionInterface;

/**
 * Lantano version class.
 */
public final class Version implements VersionInterface
{

	/**
	 * Retrieve version for mediation name.
	 *
	 * @param context Context
	 * @return String representation of version.
	 */
	@NonNull @Override public String getVersion(@NonNull Context context) {

		final String version;

		if(LantanoMediation.INSTANCE.hasDependencies()){

			// The fixed version is returned only when dependencies resolve. Otherwise a message is
			// returned in its place.
			version = "1.0.0";
		} else {
			version = "Unresolved dependencies";
		}

		return version;
	}

}
