package com.fenvatix.koreanlettersapp;

import java.util.Properties;

import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;

/**
 * Runs a test class as the full app: its manifest and resource apk instead of the lite ones.
 */
public class FullAppRunner extends RobolectricTestRunner
{
	public FullAppRunner(Class<?> testClass) throws InitializationError
	{
		super(testClass);
	}

	@Override
	protected Properties getBuildSystemApiProperties()
	{
		Properties properties = new Properties();
		properties.setProperty("android_merged_manifest", "src/full/AndroidManifest.xml");
		properties.setProperty("android_resource_apk", "target/full.ap_");
		return properties;
	}
}
