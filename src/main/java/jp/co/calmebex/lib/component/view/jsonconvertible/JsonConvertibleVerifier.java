/*
 * Checks that a map can be serialized to JSON by running it through Jackson's HTTP message
 * converter into a throwaway in-memory body. Any failure is wrapped in
 * NotJsonConvertibleException. Nothing written is kept, because each getBody call returns a fresh
 * byte buffer and each getHeaders call returns new headers.
 */
package jp.co.calmebex.lib.component.view.jsonconvertible;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Map;

import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpOutputMessage;
import org.springframework.http.MediaType;
import org.springframework.http.converter.AbstractHttpMessageConverter;
import org.springframework.http.converter.json.MappingJackson2HttpMessageConverter;
import org.springframework.stereotype.Component;

@Component
public final class JsonConvertibleVerifier {

    public void verify(Map checkTarget) throws NotJsonConvertibleException {
        // The media type only fills the write call's parameter, since the converted bytes never
        // reach a real response.
        MediaType mediaType = new MediaType("dummy");
        HttpOutputMessage mockHttpOutputMessage = new MockHttpOutputMessage();
        @SuppressWarnings("unchecked")
        AbstractHttpMessageConverter<Map> converter = factoryHttpMessageConverter();
        try {
            converter.write(checkTarget, mediaType, mockHttpOutputMessage);
        } catch (Throwable e) {
            throw new NotJsonConvertibleException(e);
        }
    }

    /* コンバータファクトリメソッド */
    private AbstractHttpMessageConverter factoryHttpMessageConverter() {
        return new MappingJackson2HttpMessageConverter();
    }

    /* モックHTTPメッセージ */
    private class MockHttpOutputMessage implements HttpOutputMessage {
        @Override
        public HttpHeaders getHeaders() {
            return new HttpHeaders();
        }

        @Override
        public OutputStream getBody() throws IOException {
            return new ByteArrayOutputStream();
        }
    }

}
