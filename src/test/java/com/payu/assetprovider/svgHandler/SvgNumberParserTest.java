package com.payu.assetprovider.svgHandler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** Numbers read one after another from an SVG path, as the asset library's SVG handler reads them. */
public class SvgNumberParserTest {

  @Test
  public void readsThePathsNumbersAndStopsAtAUnit() {
    String path = "M12.50-0.05e+2 1000.25,.5 3em";
    SvgNumberParser parser = new SvgNumberParser();

    assertEquals(12.5f, parser.parseFloat(path, 1, path.length()), 0f);
    assertEquals(-5f, parser.parseFloat(path, parser.position, path.length()), 0f);
    assertEquals(1000.25f, parser.parseFloat(path, parser.position + 1, path.length()), 0f);
    assertEquals(0.5f, parser.parseFloat(path, parser.position + 1, path.length()), 0f);
    assertEquals(3f, parser.parseFloat(path, parser.position + 1, path.length()), 0f);
    assertEquals('e', path.charAt(parser.position));
  }

  @Test
  public void notANumberWhenNoDigitsOrOutOfFloatRange() {
    SvgNumberParser parser = new SvgNumberParser();
    assertTrue(Float.isNaN(parser.parseFloat("-.e5", 0, 4)));
    assertTrue(Float.isNaN(parser.parseFloat("1e40", 0, 4)));
    assertTrue(Float.isNaN(parser.parseFloat("2e", 0, 2)));
  }
}
