/*
 * Converts between JSON text and objects with fastjson, using one parser config and one serializer
 * config that are built once and shared by every call. Both parse methods go through parse, so
 * every parse result may be null and callers must check for it instead of catching.
 */
package com.ixlefen.lib.social;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.parser.ParserConfig;
import com.alibaba.fastjson.serializer.SerializeConfig;
import com.alibaba.fastjson.util.ParameterizedTypeImpl;

import java.lang.reflect.Type;

/**
 * JSON through fastjson, reading and writing the entities' fields rather than their accessors.
 * Parsing never throws: empty or malformed text gives null.
 */
public class JsonUtils {

	private static final ParserConfig PARSER_CONFIG = new ParserConfig(true);
	private static final SerializeConfig SERIALIZE_CONFIG = new SerializeConfig(true);

	private JsonUtils() {
	}

	public static <T> T parseObject(String json, Class<T> clazz) {
		return parse(json, clazz);
	}

	/**
	 * Parses json as rawType&lt;argType&gt;, e.g. ApiEntity&lt;EncryptBean&gt;.
	 */
	public static Object parseTemplateObject(String json, Class<?> rawType, Class<?> argType) {
		// The type built here has argType as the single type argument of rawType and no owner
		// type, so fastjson is told the element class of the generic field as well as the outer
		// class.
		return parse(json, new ParameterizedTypeImpl(new Type[]{argType}, null, rawType));
	}

	public static String toJSONString(Object object) {
		return JSON.toJSONString(object, SERIALIZE_CONFIG);
	}

	private static <T> T parse(String json, Type type) {
		// Blank covers null and whitespace-only text; "   " returns null without reaching
		// fastjson.
		if (json == null || json.trim().length() == 0) {
			return null;
		}
		try {
			return JSON.parseObject(json, type, PARSER_CONFIG);
		} catch (RuntimeException e) {
			return null;
		}
	}

}
