/*
 * Checks JsonUtils parsing in plain JVM tests: malformed input gives null, a generic envelope gets
 * its data typed, and a bean keeps its setter-only fields through a write and a read.
 */
package com.ixlefen.lib.social;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.ixlefen.base.entity.ApiEntity;
import com.ixlefen.fanli.entity.EncryptBean;
import com.ixlefen.fanli.entity.ProductBean;

import org.junit.Test;

public class JsonUtilsTest {

    @Test
    public void badInputGivesNullInsteadOfThrowing() {
        assertNull(JsonUtils.parseObject(null, ApiEntity.class));
        // An HTML error page gives null just as a null string does, so callers check for null
        // instead of handling a parse exception.
        assertNull(JsonUtils.parseObject("<html>502 Bad Gateway</html>", ApiEntity.class));
    }

    @Test
    public void templateParseTypesTheDataEvenAfterARawParse() {
        String json = "{\"code\":200,\"msg\":\"ok\",\"data\":{\"public_key\":\"pk\",\"secret_key\":\"sk\"}}";
        // ApiSuccessListener parses raw envelopes and typed ones alike.
        JsonUtils.parseObject(json, ApiEntity.class);
        @SuppressWarnings("unchecked")
        ApiEntity<EncryptBean> entity = (ApiEntity<EncryptBean>) JsonUtils.parseTemplateObject(json,
                ApiEntity.class, EncryptBean.class);
        // If data were left as a plain JSON object, this call would fail with a
        // ClassCastException.
        assertEquals("sk", entity.getData().getSecret_key());
    }

    @Test
    public void fieldsWithoutGettersSurviveARoundTrip() {
        // ProductBean's flags have setters but no getters; the cached product lists keep them.
        ProductBean product = new ProductBean();
        product.setFlag_bayou(1);
        ProductBean read = JsonUtils.parseObject(JsonUtils.toJSONString(product), ProductBean.class);
        assertTrue(read.isBaoyou());
    }
}
