package com.gardevex.view;


// com.gardevex.view.GraphicsRendererApplication
public class GraphicsRendererApplication {
}
