package belnozo.utils;

import java.util.Map;

/**
 * The map is both where references are looked up and where resolved values are written back, so it
 * must be mutable.
 */
public interface EmbeddingResolveable {
	
	/**
	 * Resolves the references to other entries embedded in the map's values
	 * and stores the resolved values back into the map.
	 * 
	 * @param map the map holding the properties.
	 */
	void resolve(Map<String,Object> map);
	
	/**
	 * Returns the value stored under {@code keyOrValue}, or otherwise resolves
	 * the references embedded in {@code keyOrValue} itself.
	 * 
	 * @param map the map holding the properties.
	 * @param keyOrValue a property name or a value with embedded references.
	 * @return the resolved value, or {@code null} if it cannot be resolved.
	 */
	String resolve(Map<String,Object> map, String keyOrValue);
}
