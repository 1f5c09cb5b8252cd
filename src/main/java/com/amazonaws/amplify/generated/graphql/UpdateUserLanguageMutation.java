package com.amazonaws.amplify.generated.graphql;

import d.a.a.f.c_2;
import d.a.a.f.e_2;
import d.a.a.f.f_2;
import d.a.a.f.g_2;
import d.a.a.f.k;
import d.a.a.f.l;
import d.a.a.f.m;
import d.a.a.f.n;
import d.a.a.f.o;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Mutation with one required String variable. The response selection matches MeQuery's, but the
 * nested classes are separate types and are not interchangeable with MeQuery's.
 */
public final class UpdateUserLanguageMutation implements e_2<UpdateUserLanguageMutation.Data, UpdateUserLanguageMutation.Data, UpdateUserLanguageMutation.Variables> {
  private static final g_2 OPERATION_NAME = new g_2() {
    @Override
    public String name() {
      return "UpdateUserLanguage";
    }
  };

  private final Variables variables;

  public UpdateUserLanguageMutation(String language) {
    // Rejects null before Variables is built, matching the String! declared in c().
    // Builder.build() performs the same check, so a missing language fails there first.
    d.a.a.f.v.g_2.b(language, "language == null");
    variables = new Variables(language);
  }

  @Override
  public String a() {
    return "c1ce6a72b2158d866912e4bc1cd2b9d8e409d24dfc38d20f4ad89be9b3d56484";
  }

  @Override
  public String c() {
    // The $language name declared here, the "language" key written in Variables, and the
    // variableName in Data.$responseFields must all stay the same string.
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
  public Variables e() {
    return variables;
  }

  @Override
  public l<Data> b() {
    return new Data.Mapper();
  }

  @Override
  public g_2 name() {
    return OPERATION_NAME;
  }

  /**
   * The only way to get a Builder outside this class, because its constructor is package-private.
   */
  public static Builder builder() {
    return new Builder();
  }

  @Override
  public Data d(Data data) {
    return data;
  }

  public static final class Builder {
    private String language;

    Builder() {
    }

    public Builder setLanguage(String language) {
      this.language = language;
      return this;
    }

    /**
     * Fails when setLanguage was never called or was given null. There is no default language.
     */
    public UpdateUserLanguageMutation build() {
      d.a.a.f.v.g_2.b(language, "language == null");
      return new UpdateUserLanguageMutation(language);
    }
  }

  /**
   * Holds the language twice: as a field for the writer in a(), and in valueMap for b(). Both are
   * set once in the constructor, so they always agree.
   */
  public static final class Variables extends f_2.b_2 {
    private final String language;

    /**
     * A LinkedHashMap keeps insertion order, so b() lists variables in declaration order. The
     * field is transient, so Java serialization skips it.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(String language) {
      this.language = language;
      this.valueMap.put("language", language);
    }

    @Override
    public d.a.a.f.b_2 a() {
      return new d.a.a.f.b_2() {
        @Override
        public void a(c_2 writer) {
          // The key must be "language" to bind to $language in the mutation text.
          writer.a("language", language);
        }
      };
    }

    @Override
    public Map<String, Object> b() {
      // Callers get a read-only view, so they cannot change the values this mutation sends.
      return Collections.unmodifiableMap(valueMap);
    }
  }

  public static class Data implements f_2.a {
    /**
     * Binds the field argument language to the variable named "language" rather than to a literal
     * value. The capacities 1 and 2 equal the number of entries added to each map. Index 0 is used
     * in both a() and Mapper.
     */
    static final k[] $responseFields = {
      k.f("updateUserLanguage", "updateUserLanguage", new d.a.a.f.v.f_2<String, Object>(1)
      .b("language", new d.a.a.f.v.f_2<String, Object>(2)
      .b("kind", "Variable")
      .b("variableName", "language")
      .a())
      .a(), true, Collections.emptyList())
    };

    final UpdateUserLanguage updateUserLanguage;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public Data(UpdateUserLanguage updateUserLanguage) {
      this.updateUserLanguage = updateUserLanguage;
    }

    @Override
    public m a() {
      return new m() {
        @Override
        public void a(o writer) {
          // A null result is written as null instead of calling its marshaller.
          writer.d($responseFields[0], updateUserLanguage != null ? updateUserLanguage.marshaller() : null);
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
        // With a null result the hash is 1000003, the same for every such Data, which agrees with
        // equals.
        h ^= (updateUserLanguage == null) ? 0 : updateUserLanguage.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements l<Data> {
      final UpdateUserLanguage.Mapper updateUserLanguageFieldMapper = new UpdateUserLanguage.Mapper();

      @Override
      public Data a(n reader) {
        final UpdateUserLanguage updateUserLanguage = reader.b($responseFields[0], new n.c_2<UpdateUserLanguage>() {
          @Override
          public UpdateUserLanguage a(n reader) {
            return updateUserLanguageFieldMapper.a(reader);
          }
        });
        return new Data(updateUserLanguage);
      }
    }
  }

  public static class UpdateUserLanguage {
    /**
     * Index 1 is cast to k.c_2 because k.d gives it the ID custom type. Keep this order in step
     * with the mutation text and with the reads in Mapper.
     */
    static final k[] $responseFields = {
      k.g("__typename", "__typename", null, false, Collections.emptyList()),
      k.d("userID", "userID", null, false, GraphQLTypes.CustomType.ID, Collections.emptyList()),
      k.g("language", "language", null, false, Collections.emptyList()),
      k.e("devices", "devices", null, true, Collections.emptyList())
    };

    final String typename;

    final String userID;

    final String language;

    final List<Device> devices;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    /**
     * Requires typename, userID and language. devices may be null.
     */
    public UpdateUserLanguage(String typename, String userID, String language, List<Device> devices) {
      this.typename = d.a.a.f.v.g_2.b(typename, "__typename == null");
      this.userID = d.a.a.f.v.g_2.b(userID, "userID == null");
      this.language = d.a.a.f.v.g_2.b(language, "language == null");
      this.devices = devices;
    }

    public m marshaller() {
      return new m() {
        @Override
        public void a(o writer) {
          writer.c($responseFields[0], typename);
          writer.a((k.c_2) $responseFields[1], userID);
          writer.c($responseFields[2], language);
          // Each element is written through its Device marshaller. The list itself is passed as
          // is, so a null list reaches the writer unchanged.
          writer.b($responseFields[3], devices, new o.b_2() {
            @Override
            public void a(Object value, o.a listItemWriter) {
              listItemWriter.a(((Device) value).marshaller());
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
        // Direct equals calls are safe for the required fields. devices alone needs the null-aware
        // comparison.
        return this.typename.equals(that.typename)
         && this.userID.equals(that.userID)
         && this.language.equals(that.language)
         && ((this.devices == null) ? (that.devices == null) : this.devices.equals(that.devices));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Computed once and then served from $hashCode. The flag is written last, so a reader that
      // sees it set also sees the stored value.
      if (!$hashCodeMemoized) {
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

    public static final class Mapper implements l<UpdateUserLanguage> {
      final Device.Mapper deviceFieldMapper = new Device.Mapper();

      @Override
      public UpdateUserLanguage a(n reader) {
        final String typename = reader.d($responseFields[0]);
        final String userID = reader.a((k.c_2) $responseFields[1]);
        final String language = reader.d($responseFields[2]);
        // Every element shares deviceFieldMapper, so no new mapper is created per element.
        final List<Device> devices = reader.c($responseFields[3], new n.b_2<Device>() {
          @Override
          public Device a(n.a reader) {
            return reader.a(new n.c_2<Device>() {
              @Override
              public Device a(n reader) {
                return deviceFieldMapper.a(reader);
              }
            });
          }
        });
        return new UpdateUserLanguage(typename, userID, language, devices);
      }
    }
  }

  public static class Device {
    static final k[] $responseFields = {
      k.g("__typename", "__typename", null, false, Collections.emptyList()),
      k.d("id", "id", null, false, GraphQLTypes.CustomType.ID, Collections.emptyList()),
      k.e("endpoints", "endpoints", null, true, Collections.emptyList())
    };

    final String typename;

    final String id;

    final List<Endpoint> endpoints;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    /**
     * typename and id are required. endpoints may be null, which equals and hashCode handle.
     */
    public Device(String typename, String id, List<Endpoint> endpoints) {
      this.typename = d.a.a.f.v.g_2.b(typename, "__typename == null");
      this.id = d.a.a.f.v.g_2.b(id, "id == null");
      this.endpoints = endpoints;
    }

    public m marshaller() {
      return new m() {
        @Override
        public void a(o writer) {
          writer.c($responseFields[0], typename);
          writer.a((k.c_2) $responseFields[1], id);
          writer.b($responseFields[2], endpoints, new o.b_2() {
            @Override
            public void a(Object value, o.a listItemWriter) {
              listItemWriter.a(((Endpoint) value).marshaller());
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
        return this.typename.equals(that.typename)
         && this.id.equals(that.id)
         && ((this.endpoints == null) ? (that.endpoints == null) : this.endpoints.equals(that.endpoints));
      }
      return false;
    }

    @Override
    public int hashCode() {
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

    public static final class Mapper implements l<Device> {
      final Endpoint.Mapper endpointFieldMapper = new Endpoint.Mapper();

      @Override
      public Device a(n reader) {
        final String typename = reader.d($responseFields[0]);
        final String id = reader.a((k.c_2) $responseFields[1]);
        // Reads index 2, which must stay the endpoints entry. Elements are built by the shared
        // Endpoint mapper.
        final List<Endpoint> endpoints = reader.c($responseFields[2], new n.b_2<Endpoint>() {
          @Override
          public Endpoint a(n.a reader) {
            return reader.a(new n.c_2<Endpoint>() {
              @Override
              public Endpoint a(n reader) {
                return endpointFieldMapper.a(reader);
              }
            });
          }
        });
        return new Device(typename, id, endpoints);
      }
    }
  }

  public static class Endpoint {
    static final k[] $responseFields = {
      k.g("__typename", "__typename", null, false, Collections.emptyList()),
      k.g("type", "type", null, false, Collections.emptyList()),
      k.g("value", "value", null, false, Collections.emptyList())
    };

    final String typename;

    final String type;

    final String value;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    /**
     * All three fields are required, so any null from the reader fails here with the named
     * message.
     */
    public Endpoint(String typename, String type, String value) {
      this.typename = d.a.a.f.v.g_2.b(typename, "__typename == null");
      this.type = d.a.a.f.v.g_2.b(type, "type == null");
      this.value = d.a.a.f.v.g_2.b(value, "value == null");
    }

    public m marshaller() {
      return new m() {
        @Override
        public void a(o writer) {
          writer.c($responseFields[0], typename);
          writer.c($responseFields[1], type);
          writer.c($responseFields[2], value);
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

    public static final class Mapper implements l<Endpoint> {
      @Override
      public Endpoint a(n reader) {
        final String typename = reader.d($responseFields[0]);
        final String type = reader.d($responseFields[1]);
        final String value = reader.d($responseFields[2]);
        return new Endpoint(typename, type, value);
      }
    }
  }
}
