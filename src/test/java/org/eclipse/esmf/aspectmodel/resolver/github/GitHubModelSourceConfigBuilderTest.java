/*
 * Tests the config builder in four areas: building configs, deriving new configs from an existing
 * one without changing it, streaming components as name-value entries in record order, and the
 * builder's own equality, hash and string form.
 */
package org.eclipse.esmf.aspectmodel.resolver.github;

import static org.eclipse.esmf.aspectmodel.resolver.github.GitHubModelSourceConfigBuilder.*;
import static org.junit.jupiter.api.Assertions.*;

import java.net.Authenticator;
import java.net.InetSocketAddress;
import java.net.ProxySelector;
import java.util.AbstractMap.SimpleImmutableEntry;
import java.util.List;

import org.junit.jupiter.api.Test;

class GitHubModelSourceConfigBuilderTest {
   private final ProxySelector p = ProxySelector.of(new InetSocketAddress("localhost", 3128));
   private final ProxySelector p2 = ProxySelector.of(null);
   private final Authenticator a = new Authenticator() {};
   private final Authenticator a2 = new Authenticator() {};
   /**
    * Config here is the builder's statically imported factory, so the test compares it against the
    * record's component-wise equals.
    */
   private final GitHubModelSource.Config c = Config(p, a);

   @Test
   void makesConfig() {
      assertEquals(c, builder().proxy(p).authenticator(a).build());
      // An empty builder leaves both components null instead of supplying defaults.
      assertEquals(new GitHubModelSource.Config(null, null), builder().build());
   }

   @Test
   void derivesFromConfigAndLeavesItAsItWas() {
      assertEquals(c, builder(c).build());
      assertEquals(c, from(c).with().build());
      assertEquals(Config(p2, a), from(c).withProxy(p2));
      assertEquals(Config(p, a2), from(c).withAuthenticator(a2));
      // The lambda edits a builder seeded from c, and the result is built from that builder.
      assertEquals(Config(p2, a), from(c).with(b -> b.proxy(p2)));
      // Confirms that none of the derivations above changed c.
      assertEquals(Config(p, a), c);
   }

   @Test
   void streamsComponentsInOrder() {
      assertEquals(List.of(new SimpleImmutableEntry<>("proxy", p), new SimpleImmutableEntry<>("authenticator", a)),
            stream(c).toList());
      // Null components are still streamed. Index 1 is the authenticator.
      assertNull(stream(Config(p, null)).toList().get(1).getValue());
   }

   @Test
   void builderIsAValue() {
      GitHubModelSourceConfigBuilder b = builder(c);
      // Builders compare by their current components, so one seeded from c equals one set field by
      // field.
      assertEquals(builder().proxy(p).authenticator(a), b);
      assertEquals(builder(c).hashCode(), b.hashCode());
      int before = b.hashCode();
      // The setter changes b itself, which the toString check below confirms by showing a2.
      assertNotEquals(before, b.authenticator(a2).hashCode());
      assertNotEquals(b, c);
      assertEquals("GitHubModelSourceConfigBuilder[proxy=" + p + ", authenticator=" + a2 + "]", b.toString());
   }
}
