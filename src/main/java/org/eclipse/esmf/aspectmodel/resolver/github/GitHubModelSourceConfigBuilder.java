/*
 * Creates GitHubModelSource.Config values holding a ProxySelector and an Authenticator. A mutable
 * builder collects both values through chained setters, and build() passes the current pair to a
 * new Config. The With interface, reached through from() and its _FromWith view of an existing
 * Config, derives new configs either by seeding a builder or by replacing one component directly.
 * stream() exposes the two components as name/value entries.
 */
package org.eclipse.esmf.aspectmodel.resolver.github;

import java.net.Authenticator;
import java.net.ProxySelector;
import java.util.AbstractMap;
import java.util.Map;
import java.util.Objects;
import java.util.function.Consumer;
import java.util.stream.Stream;

public class GitHubModelSourceConfigBuilder {
   private ProxySelector proxy;

   private Authenticator authenticator;

   /**
    * Both fields start null, so build() with no setter calls yields a Config with null proxy and
    * authenticator.
    */
   private GitHubModelSourceConfigBuilder() {
   }

   private GitHubModelSourceConfigBuilder(ProxySelector proxy, Authenticator authenticator) {
      this.proxy = proxy;
      this.authenticator = authenticator;
   }

   /**
    * Constructor for the GitHubModelSourceConfig
    *
    * @param proxy Proxy to use for Git HUB Access
    * @param authenticator Authentication to use for Git HUB Access
    */
   public static GitHubModelSource.Config Config(ProxySelector proxy, Authenticator authenticator) {
      // Gives the same result as builder().proxy(proxy).authenticator(authenticator).build(), but
      // creates no builder.
      return new GitHubModelSource.Config(
            proxy, authenticator);
   }

   public static GitHubModelSourceConfigBuilder builder() {
      return new GitHubModelSourceConfigBuilder();
   }

   public static GitHubModelSourceConfigBuilder builder(GitHubModelSource.Config from) {
      // Later setter calls on this builder change only the builder, not the given config.
      return new GitHubModelSourceConfigBuilder(from.proxy(), from.authenticator());
   }

   public static With from(GitHubModelSource.Config from) {
      // The view reads the given config on each accessor call and builds nothing until a with
      // method runs.
      return new _FromWith(from);
   }

   public static Stream<Map.Entry<String, Object>> stream(GitHubModelSource.Config config) {
      // Entries come in the order proxy, then authenticator, and a null component appears as a
      // null entry value.
      return Stream.of(new AbstractMap.SimpleImmutableEntry<String, Object>("proxy", config.proxy()), new AbstractMap.SimpleImmutableEntry<String, Object>("authenticator", config.authenticator()));
   }

   public GitHubModelSource.Config build() {
      // Each call makes a new Config from the current fields, so the builder can be reused after
      // building.
      return new GitHubModelSource.Config(
            proxy, authenticator);
   }

   @Override
   public String toString() {
      return "GitHubModelSourceConfigBuilder[" + "proxy=" + proxy + ", " + "authenticator=" + authenticator
            + ']';
   }

   @Override
   public int hashCode() {
      return Objects.hash(proxy, authenticator);
   }

   @Override
   public boolean equals(Object o) {
      if (this == o) return true;
      // Compares both fields, so two separate builders holding the same proxy and authenticator
      // are equal.
      return o instanceof GitHubModelSourceConfigBuilder r && (Objects.equals(proxy, r.proxy) && Objects.equals(authenticator, r.authenticator));
   }

   private static final class _FromWith implements With {

      private final GitHubModelSource.Config from;

      private _FromWith(GitHubModelSource.Config from) {
         this.from = from;
      }

      public ProxySelector proxy(){
         return from.proxy();
      }

      public Authenticator authenticator(){
         return from.authenticator();
      }
   }

   public GitHubModelSourceConfigBuilder proxy(ProxySelector proxy) {
      // Accepts null and returns this so setters can be chained.
      this.proxy = proxy;
      return this;
   }

   public ProxySelector proxy(){
      return this.proxy;
   }

   public GitHubModelSourceConfigBuilder authenticator(Authenticator authenticator) {
      this.authenticator = authenticator;
      return this;
   }

   public Authenticator authenticator(){
      return this.authenticator;
   }

   public interface With {
      ProxySelector proxy();
      Authenticator authenticator();

      default GitHubModelSourceConfigBuilder with() {
         // Each call returns a fresh builder seeded from this view's values.
         return new GitHubModelSourceConfigBuilder(proxy(), authenticator());
      }

      default GitHubModelSource.Config with(Consumer<GitHubModelSourceConfigBuilder> consumer) {
         GitHubModelSourceConfigBuilder builder = with();
         // The consumer may change either field; a field it leaves alone keeps the source value
         // when build() runs.
         consumer.accept(builder);
         return builder.build();
      }

      default GitHubModelSource.Config withProxy(ProxySelector proxy) {
         // Keeps the current authenticator and replaces only the proxy, with no builder involved.
         return new GitHubModelSource.Config(
            proxy, authenticator());
      }

      default GitHubModelSource.Config withAuthenticator(Authenticator authenticator) {
         return new GitHubModelSource.Config(
            proxy(), authenticator);
      }
   }
}
