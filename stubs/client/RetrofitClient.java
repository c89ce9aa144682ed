/*
 * Stand-in for the two markdown objects WebSocketHandshake.build makes under this name: the parser
 * builder (block factories, enabled block types, delimiter handlers, post-processors; the int
 * constructor starts them empty) and the built renderer (buffer type, parser, configuration and
 * the plugins in order).
 */
package client;

import android.widget.TextView;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

public class RetrofitClient {
    public Object items;
    public Object extensions;
    public Object handler;
    public Object postProcessors;
    public TextView.BufferType bufferType;
    public RetrofitClient parser;
    public Object configuration;
    public List plugins;

    public RetrofitClient() {
    }

    public RetrofitClient(int kind) {
        items = new ArrayList();
        extensions = new LinkedHashSet();
        handler = new ArrayList();
        postProcessors = new ArrayList();
    }

    public RetrofitClient(TextView.BufferType bufferType, RetrofitClient parser, Object configuration, List plugins) {
        this.bufferType = bufferType;
        this.parser = parser;
        this.configuration = configuration;
        this.plugins = plugins;
    }
}
