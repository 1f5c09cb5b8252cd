/*
 * Describes a GraphQL mutation that sends one required string variable, language, and reads back
 * the updateUserLanguage object with its userID, language, devices and their endpoints. Callers
 * create it through Builder or the public constructor, and both require a non-null language.
 * Variables then supplies that value to the request writer and as a read-only map. The response
 * flows through Data.Mapper into UpdateUserLanguage, Device and Endpoint objects, and each level
 * reads and writes its fields in the order of its $responseFields array. The value classes
 * validate their required fields when constructed and cache toString and hashCode.
 */
package com.amazonaws.amplify.generated.graphql;

import com.apollographql.apollo.api.InputFieldMarshaller;
import com.apollographql.apollo.api.InputFieldWriter;
import com.apollographql.apollo.api.Mutation;
import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.OperationName;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ResponseFieldMapper;
import com.apollographql.apollo.api.ResponseFieldMarshaller;
import com.apollographql.apollo.api.ResponseReader;
import com.apollographql.apollo.api.ResponseWriter;
import com.apollographql.apollo.api.internal.UnmodifiableMapBuilder;
import com.apollographql.apollo.api.internal.Utils;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class UpdateUserLanguageMutation implements Mutation<UpdateUserLanguageMutation.Data, UpdateUserLanguageMutation.Data, UpdateUserLanguageMutation.Variables> {
  /**
   * A single shared instance; its name matches the word after mutation in queryDocument().
   */
  private static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "UpdateUserLanguage";
    }
  };

  /**
   * Set once in the constructor and returned by variables() as the same object each time.
   */
  private final Variables variables;

  public UpdateUserLanguageMutation(String language) {
    // Rejects null before Variables is built, matching the String! declared in queryDocument().
    // Builder.build() performs the same check, so a missing language fails there first.
    Utils.checkNotNull(language, "language == null");
    variables = new Variables(language);
  }

  @Override
  public String operationId() {
    // A fixed literal that no code here derives from or compares with queryDocument().
    return "c1ce6a72b2158d866912e4bc1cd2b9d8e409d24dfc38d20f4ad89be9b3d56484";
  }

  @Override
  public String queryDocument() {
    // $language is declared String!, which is why the constructor and Builder.build() reject null.
    // The variable name must stay equal to the key written in Variables and to the variableName
    // entry in Data.$responseFields.
    return "mutation UpdateUserLanguage($language: String!) {\n"
        + "  updateUserLanguage(language: $language) {\n"
        + "    __typename\n"
        + "    userID\n"
        + "    language\n"
        + "    devices {\n"
        + "      __typename\n"
        + "      id\n"
        + "      endpoints {\n"
        + "        __typename\n"
        + "        type\n"
        + "        value\n"
        + "      }\n"
        + "    }\n"
        + "  }\n"
        + "}";
  }

  @Override
  public Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<Data> responseFieldMapper() {
    return new Data.Mapper();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  /**
   * Call setLanguage and then build(). build() fails if setLanguage was never called or was given
   * null.
   */
  public static Builder builder() {
    return new Builder();
  }

  @Override
  public Data wrapData(Data data) {
    // Data is both the parsed and the wrapped type, so nothing is converted.
    return data;
  }

  public static final class Builder {
    /**
     * Null until setLanguage is called. build() reads the current value each time, so one Builder
     * can produce several mutations with different languages.
     */
    private String language;

    Builder() {
    }

    /**
     * Accepts null without checking, and a later call replaces the earlier value; the check is
     * made only in build().
     */
    public Builder setLanguage(String language) {
      this.language = language;
      return this;
    }

    public UpdateUserLanguageMutation build() {
      Utils.checkNotNull(language, "language == null");
      return new UpdateUserLanguageMutation(language);
    }
  }

  /**
   * Holds the language twice: as a field for the writer in marshaller(), and in valueMap for
   * valueMap(). Both are set once in the constructor, so they always agree.
   */
  public static final class Variables extends Operation.Variables {
    private final String language;

    /**
     * A LinkedHashMap keeps insertion order, so valueMap() lists variables in declaration order.
     * The field is transient, so Java serialization skips it.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    /**
     * Package-private. Within this class it is called only after the constructor's null check, so
     * on that path language is non-null in both places it is stored.
     */
    Variables(String language) {
      this.language = language;
      this.valueMap.put("language", language);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) {
          // The key "language" must equal the $language variable in queryDocument(). The value is
          // the same string held in valueMap.
          writer.writeString("language", language);
        }
      };
    }

    @Override
    public Map<String, Object> valueMap() {
      // Returns a read-only view of the map on each call, so callers cannot add or remove
      // variables.
      return Collections.unmodifiableMap(valueMap);
    }
  }

  public static class Data implements Operation.Data {
    /**
     * Binds the field argument language to the variable named "language" rather than to a literal
     * value. The capacities 1 and 2 equal the number of entries added to each map. Index 0 is used
     * in both marshaller() and Mapper.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("updateUserLanguage", "updateUserLanguage", new UnmodifiableMapBuilder<String, Object>(1)
      .put("language", new UnmodifiableMapBuilder<String, Object>(2)
      .put("kind", "Variable")
      .put("variableName", "language")
      .build())
      .build(), true, Collections.emptyList())
    };

    /**
     * May be null; marshaller(), equals and hashCode check it before use.
     */
    final UpdateUserLanguage updateUserLanguage;

    /**
     * Built once on first use. A race between threads can only build it twice, because the fields
     * it reads are final.
     */
    private volatile String $toString;

    private volatile int $hashCode;

    /**
     * Set only after $hashCode is stored; both fields are volatile, so seeing true guarantees the
     * hash is visible.
     */
    private volatile boolean $hashCodeMemoized;

    public Data(UpdateUserLanguage updateUserLanguage) {
      this.updateUserLanguage = updateUserLanguage;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Guards the null case so that marshaller() is never called on a missing result.
          writer.writeObject($responseFields[0], updateUserLanguage != null ? updateUserLanguage.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "updateUserLanguage=" + updateUserLanguage
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Data) {
        Data that = (Data) o;
        return ((this.updateUserLanguage == null) ? (that.updateUserLanguage == null) : this.updateUserLanguage.equals(that.updateUserLanguage));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        // With a null result the hash is 1 * 1000003 ^ 0 = 1000003.
        h ^= (updateUserLanguage == null) ? 0 : updateUserLanguage.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      /**
       * Created once per Data.Mapper and reused for each response it maps.
       */
      final UpdateUserLanguage.Mapper updateUserLanguageFieldMapper = new UpdateUserLanguage.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // The reader passes the nested object to this callback, which delegates to
        // updateUserLanguageFieldMapper; Data accepts the result even when it is null.
        final UpdateUserLanguage updateUserLanguage = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<UpdateUserLanguage>() {
          @Override
          public UpdateUserLanguage read(ResponseReader reader) {
            return updateUserLanguageFieldMapper.map(reader);
          }
        });
        return new Data(updateUserLanguage);
      }
    }
  }

  public static class UpdateUserLanguage {
    /**
     * Index 1 is cast to ResponseField.CustomTypeField because forCustomType gives it the ID
     * custom type. Keep this order in step with the mutation text and with the reads in Mapper.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forCustomType("userID", "userID", null, false, GraphQLTypes.CustomType.ID, Collections.emptyList()),
      ResponseField.forString("language", "language", null, false, Collections.emptyList()),
      ResponseField.forList("devices", "devices", null, true, Collections.emptyList())
    };

    /**
     * Required; the constructor rejects null, so equals and hashCode call it without a check.
     */
    final String typename;

    final String userID;

    final String language;

    /**
     * Kept without copying and may be null; the cached hash and string reflect the list as it was
     * at first use.
     */
    final List<Device> devices;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    /**
     * Checks typename, userID and language in that order, failing on the first null; devices is
     * stored as given.
     */
    public UpdateUserLanguage(String typename, String userID, String language, List<Device> devices) {
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.userID = Utils.checkNotNull(userID, "userID == null");
      this.language = Utils.checkNotNull(language, "language == null");
      this.devices = devices;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], typename);
          // The cast gives writeCustom the ID custom type declared at index 1.
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], userID);
          writer.writeString($responseFields[2], language);
          // Each item is cast to Device, the list's element type, and written as a nested object
          // through its own marshaller.
          writer.writeList($responseFields[3], devices, new ResponseWriter.ListWriter() {
            @Override
            public void write(Object value, ResponseWriter.ListItemWriter listItemWriter) {
              listItemWriter.writeObject(((Device) value).marshaller());
            }
          });
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "UpdateUserLanguage{"
          + "__typename=" + typename + ", "
          + "userID=" + userID + ", "
          + "language=" + language + ", "
          + "devices=" + devices
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof UpdateUserLanguage) {
        UpdateUserLanguage that = (UpdateUserLanguage) o;
        // Only devices can be null, so it alone gets the null-aware comparison.
        return this.typename.equals(that.typename)
         && this.userID.equals(that.userID)
         && this.language.equals(that.language)
         && ((this.devices == null) ? (that.devices == null) : this.devices.equals(that.devices));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // Each field is folded as h = (h * 1000003) ^ fieldHash with wrapping int arithmetic; a
        // null devices adds 0.
        int h = 1;
        h *= 1000003;
        h ^= typename.hashCode();
        h *= 1000003;
        h ^= userID.hashCode();
        h *= 1000003;
        h ^= language.hashCode();
        h *= 1000003;
        h ^= (devices == null) ? 0 : devices.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Reads in $responseFields order: __typename, the ID-typed userID, language, then the devices
     * list.
     */
    public static final class Mapper implements ResponseFieldMapper<UpdateUserLanguage> {
      final Device.Mapper deviceFieldMapper = new Device.Mapper();

      @Override
      public UpdateUserLanguage map(ResponseReader reader) {
        final String typename = reader.readString($responseFields[0]);
        final String userID = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        final String language = reader.readString($responseFields[2]);
        // Every list element is read as a nested object and handed to the shared
        // deviceFieldMapper.
        final List<Device> devices = reader.readList($responseFields[3], new ResponseReader.ListReader<Device>() {
          @Override
          public Device read(ResponseReader.ListItemReader reader) {
            return reader.readObject(new ResponseReader.ObjectReader<Device>() {
              @Override
              public Device read(ResponseReader reader) {
                return deviceFieldMapper.map(reader);
              }
            });
          }
        });
        return new UpdateUserLanguage(typename, userID, language, devices);
      }
    }
  }

  public static class Device {
    /**
     * Index 1 must stay the ID custom-type field, because marshaller() and Mapper cast it; only
     * endpoints is nullable.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forCustomType("id", "id", null, false, GraphQLTypes.CustomType.ID, Collections.emptyList()),
      ResponseField.forList("endpoints", "endpoints", null, true, Collections.emptyList())
    };

    final String typename;

    final String id;

    final List<Endpoint> endpoints;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    /**
     * typename and id must be non-null; endpoints may be null and is not copied.
     */
    public Device(String typename, String id, List<Endpoint> endpoints) {
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.id = Utils.checkNotNull(id, "id == null");
      this.endpoints = endpoints;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], typename);
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], id);
          // The list is written item by item, each item cast to Endpoint and written through its
          // marshaller.
          writer.writeList($responseFields[2], endpoints, new ResponseWriter.ListWriter() {
            @Override
            public void write(Object value, ResponseWriter.ListItemWriter listItemWriter) {
              listItemWriter.writeObject(((Endpoint) value).marshaller());
            }
          });
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Device{"
          + "__typename=" + typename + ", "
          + "id=" + id + ", "
          + "endpoints=" + endpoints
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Device) {
        Device that = (Device) o;
        // id and typename are compared directly; endpoints uses a null-aware comparison.
        return this.typename.equals(that.typename)
         && this.id.equals(that.id)
         && ((this.endpoints == null) ? (that.endpoints == null) : this.endpoints.equals(that.endpoints));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Folds typename, id and endpoints as h = (h * 1000003) ^ fieldHash, where a null endpoints
      // contributes 0.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= typename.hashCode();
        h *= 1000003;
        h ^= id.hashCode();
        h *= 1000003;
        h ^= (endpoints == null) ? 0 : endpoints.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Device> {
      /**
       * Reused for every endpoint this mapper reads.
       */
      final Endpoint.Mapper endpointFieldMapper = new Endpoint.Mapper();

      @Override
      public Device map(ResponseReader reader) {
        final String typename = reader.readString($responseFields[0]);
        final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        // Each element is read as a nested object and converted by endpointFieldMapper.
        final List<Endpoint> endpoints = reader.readList($responseFields[2], new ResponseReader.ListReader<Endpoint>() {
          @Override
          public Endpoint read(ResponseReader.ListItemReader reader) {
            return reader.readObject(new ResponseReader.ObjectReader<Endpoint>() {
              @Override
              public Endpoint read(ResponseReader reader) {
                return endpointFieldMapper.map(reader);
              }
            });
          }
        });
        return new Device(typename, id, endpoints);
      }
    }
  }

  public static class Endpoint {
    /**
     * All three are required plain strings, matching the constructor's three null checks.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forString("type", "type", null, false, Collections.emptyList()),
      ResponseField.forString("value", "value", null, false, Collections.emptyList())
    };

    final String typename;

    final String type;

    final String value;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    /**
     * Rejects the first null among typename, type and value, in that order.
     */
    public Endpoint(String typename, String type, String value) {
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.type = Utils.checkNotNull(type, "type == null");
      this.value = Utils.checkNotNull(value, "value == null");
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], typename);
          writer.writeString($responseFields[1], type);
          writer.writeString($responseFields[2], value);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Endpoint{"
          + "__typename=" + typename + ", "
          + "type=" + type + ", "
          + "value=" + value
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Endpoint) {
        Endpoint that = (Endpoint) o;
        return this.typename.equals(that.typename)
         && this.type.equals(that.type)
         && this.value.equals(that.value);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // Folds the three required strings in field order, with the int product wrapping on
        // overflow.
        int h = 1;
        h *= 1000003;
        h ^= typename.hashCode();
        h *= 1000003;
        h ^= type.hashCode();
        h *= 1000003;
        h ^= value.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Stateless, so Device.Mapper can share one instance across reads.
     */
    public static final class Mapper implements ResponseFieldMapper<Endpoint> {
      @Override
      public Endpoint map(ResponseReader reader) {
        // Reads the three strings in array order; a missing one is reported by the constructor's
        // null check.
        final String typename = reader.readString($responseFields[0]);
        final String type = reader.readString($responseFields[1]);
        final String value = reader.readString($responseFields[2]);
        return new Endpoint(typename, type, value);
      }
    }
  }
}
