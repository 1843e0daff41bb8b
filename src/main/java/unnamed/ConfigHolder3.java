/*
 * Builds two shared ExtractorConfig constants once at class load, from ConfigBuilder instances
 * given 3 and 4.
 */
package unnamed;

abstract public class ConfigHolder3 {
	public static final ExtractorConfig CONFIG_3;
	public static final ExtractorConfig CONFIG_4;

	static {
		final ConfigBuilder builder3 = new ConfigBuilder(3);
		CONFIG_3 = new ExtractorConfig(builder3);
		final ConfigBuilder builder4 = new ConfigBuilder(4);
		CONFIG_4 = new ExtractorConfig(builder4);
	}

}
