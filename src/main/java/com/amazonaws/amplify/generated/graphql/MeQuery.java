package com.amazonaws.amplify.generated.graphql;

import d.a.a.f.f_2;
import d.a.a.f.g_2;
import d.a.a.f.h_2;
import d.a.a.f.k;
import d.a.a.f.l;
import d.a.a.f.m;
import d.a.a.f.n;
import d.a.a.f.o;

import java.util.Collections;
import java.util.List;

/**
 * Query with no arguments. Each nested class reads and writes the fields that c() selects at its
 * level, in the same order.
 */
public final class MeQuery implements h_2<MeQuery.Data, MeQuery.Data, f_2.b_2> {
  private static final g_2 OPERATION_NAME = new g_2() {
    @Override
    public String name() {
      return "Me";
    }
  };

  /**
   * Always the same shared f_2.a_4 object, because this query declares no variables; e() never
   * returns a per-instance copy.
   */
  private final f_2.b_2 variables = f_2.a_4;

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public String a() {
    return "eeffac275b6f3381340dcac752db70a7258bbf51d9e0a9feba89689f0393d3bb";
  }

  @Override
  public String c() {
    // Keep this text in step with the $responseFields arrays below. Each selected field has one
    // array entry, and the mappers and marshallers reach fields by array index.
    return "query Me {\n"
        + "  me {\n"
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
  public f_2.b_2 e() {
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

  @Override
  public Data d(Data data) {
    return data;
  }

  public static final class Builder {
    Builder() {
    }

    public MeQuery build() {
      return new MeQuery();
    }
  }

  public static class Data implements f_2.a {
    /**
     * Only entry, so index 0 in both a() and Mapper. The true flag matches the fact that Data
     * accepts a null me.
     */
    static final k[] $responseFields = {
      k.f("me", "me", null, true, Collections.emptyList())
    };

    final Me me;

    private volatile String $toString;

    /**
     * Cached hashCode state. The final fields never change, so a cached value cannot go stale.
     */
    private volatile int $hashCode;

    /**
     * Set after $hashCode, and both are volatile. A thread that sees true therefore also sees the
     * stored hash. Two threads may both compute it, but they store equal values.
     */
    private volatile boolean $hashCodeMemoized;

    public Data(Me me) {
      this.me = me;
    }

    public Me getMe() {
      return this.me;
    }

    @Override
    public m a() {
      return new m() {
        @Override
        public void a(o writer) {
          // A null me is written as null, so its marshaller is never called on a missing object.
          writer.d($responseFields[0], me != null ? me.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "me=" + me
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
        return ((this.me == null) ? (that.me == null) : this.me.equals(that.me));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        // With me null the result is 1 * 1000003 ^ 0 = 1000003, so every empty Data hashes alike,
        // matching equals.
        h *= 1000003;
        h ^= (me == null) ? 0 : me.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements l<Data> {
      final Me.Mapper meFieldMapper = new Me.Mapper();

      @Override
      public Data a(n reader) {
        // The mapper held in meFieldMapper is reused on every call rather than created per read.
        final Me me = reader.b($responseFields[0], new n.c_2<Me>() {
          @Override
          public Me a(n reader) {
            return meFieldMapper.a(reader);
          }
        });
        return new Data(me);
      }
    }
  }

  public static class Me {
    /**
     * Index 1 is cast to k.c_2 in marshaller() and Mapper because only k.d builds it with the ID
     * custom type. Moving it breaks those casts. Entries flagged false are exactly those the
     * constructor rejects when null.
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

    public Me(String typename, String userID, String language, List<Device> devices) {
      // typename, userID and language must be non-null. devices may be null, and equals and
      // hashCode allow for that.
      this.typename = d.a.a.f.v.g_2.b(typename, "__typename == null");
      this.userID = d.a.a.f.v.g_2.b(userID, "userID == null");
      this.language = d.a.a.f.v.g_2.b(language, "language == null");
      this.devices = devices;
    }

    public String getUserID() {
      return this.userID;
    }

    public String getLanguage() {
      return this.language;
    }

    public m marshaller() {
      return new m() {
        @Override
        public void a(o writer) {
          writer.c($responseFields[0], typename);
          writer.a((k.c_2) $responseFields[1], userID);
          writer.c($responseFields[2], language);
          // Each list element is written through its own Device marshaller.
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
        $toString = "Me{"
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
      if (o instanceof Me) {
        Me that = (Me) o;
        // The three required fields are compared directly because the constructor guarantees they
        // are non-null. Only devices needs the null check.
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
        int h = 1;
        h *= 1000003;
        // Mixes fields in declaration order: multiply by 1000003, then XOR the next field's hash.
        // A null devices contributes 0.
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

    public static final class Mapper implements l<Me> {
      final Device.Mapper deviceFieldMapper = new Device.Mapper();

      @Override
      public Me a(n reader) {
        // Reads use the same indexes as marshaller(), so the field order here and in
        // $responseFields must agree.
        final String typename = reader.d($responseFields[0]);
        final String userID = reader.a((k.c_2) $responseFields[1]);
        final String language = reader.d($responseFields[2]);
        // Each list element goes through a nested callback to the one shared Device mapper. Null
        // elements or a null list are whatever the reader hands back.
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
        return new Me(typename, userID, language, devices);
      }
    }
  }

  public static class Device {
    static final k[] $responseFields = {
      k.g("__typename", "__typename", null, false, Collections.emptyList()),
      k.d("id", "id", null, false, GraphQLTypes.CustomType.ID, Collections.emptyList()),
      k.e("endpoints", "endpoints", null, true, Collections.emptyList())
    };

    /**
     * Same rules as Me: typename and id are required, and endpoints may be null.
     */
    final String typename;

    final String id;

    final List<Endpoint> endpoints;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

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
        // Index 2 matches the endpoints entry. Each element is built by the shared Endpoint
        // mapper.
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

    /**
     * All three strings are required, so equals and hashCode need no null checks here.
     */
    final String typename;

    final String type;

    final String value;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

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
