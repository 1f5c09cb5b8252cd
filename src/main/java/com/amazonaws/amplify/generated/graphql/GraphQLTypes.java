package com.amazonaws.amplify.generated.graphql;

import com.apollographql.apollo.api.ScalarType;

/**
 * Custom scalar types of the schema, referenced by the ResponseField.forCustomType entries of the
 * operations in this package.
 */
public final class GraphQLTypes {
  private GraphQLTypes() {
  }

  public enum CustomType implements ScalarType {
    ID {
      @Override
      public String typeName() {
        return "ID";
      }

      @Override
      public Class javaType() {
        return String.class;
      }
    }
  }
}
