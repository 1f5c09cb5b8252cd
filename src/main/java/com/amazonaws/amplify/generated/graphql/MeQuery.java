/*
 * Describes a GraphQL query with no variables that selects the me object, its userID and language,
 * and its devices with their endpoints, and turns the response into immutable value objects.
 * responseFieldMapper() hands the client a Data.Mapper, which reads me through Me.Mapper, each
 * device through Device.Mapper and each endpoint through Endpoint.Mapper. The marshaller() methods
 * walk the same levels and write the same fields back in the same order. Readers and writers
 * address each class's $responseFields by position, so the array order, the selection text and the
 * read and write calls must stay aligned. The value classes check their required fields at
 * construction and cache toString and hashCode after first use.
 */
package com.amazonaws.amplify.generated.graphql;

import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.OperationName;
import com.apollographql.apollo.api.Query;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ResponseFieldMapper;
import com.apollographql.apollo.api.ResponseFieldMarshaller;
import com.apollographql.apollo.api.ResponseReader;
import com.apollographql.apollo.api.ResponseWriter;
import com.apollographql.apollo.api.internal.Utils;

import java.util.Collections;
import java.util.List;

/**
 * Query with no arguments. Each nested class reads and writes the fields that queryDocument()
 * selects at its level, in the same order.
 */
public final class MeQuery implements Query<MeQuery.Data, MeQuery.Data, Operation.Variables> {
  /**
   * One instance shared by every MeQuery; name() returns "Me", the same name that follows the
   * query keyword in queryDocument().
   */
  private static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "Me";
    }
  };

  /**
   * Always the same shared Operation.EMPTY_VARIABLES object, because this query declares no
   * variables; variables() never returns a per-instance copy.
   */
  private final Operation.Variables variables = Operation.EMPTY_VARIABLES;

  /**
   * The Builder holds no settings, so build() only creates a new query, which is the same as
   * calling the implicit constructor.
   */
  public static Builder builder() {
    return new Builder();
  }

  @Override
  public String operationId() {
    // A fixed literal returned as is; nothing in this class computes it or checks it against
    // queryDocument(), so editing the query text leaves this value unchanged.
    return "eeffac275b6f3381340dcac752db70a7258bbf51d9e0a9feba89689f0393d3bb";
  }

  @Override
  public String queryDocument() {
    // Each object level selects __typename first, which is why index 0 of every nested
    // $responseFields is the required __typename string. Adding or removing a field here needs the
    // matching change in that level's array, constructor, marshaller and Mapper.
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
  public Operation.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<Data> responseFieldMapper() {
    // A new Data.Mapper on each call. It creates one Me.Mapper, which creates one Device.Mapper,
    // which creates one Endpoint.Mapper, and these are reused for every object read through it.
    return new Data.Mapper();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  @Override
  public Data wrapData(Data data) {
    // Data is both the parsed type and the wrapped type in the Query type parameters, so the data
    // is returned unchanged.
    return data;
  }

  public static final class Builder {
    Builder() {
    }

    public MeQuery build() {
      return new MeQuery();
    }
  }

  public static class Data implements Operation.Data {
    /**
     * Only entry, so index 0 in both marshaller() and Mapper. The true flag matches the fact that Data
     * accepts a null me.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("me", "me", null, true, Collections.emptyList())
    };

    /**
     * May be null; marshaller(), equals and hashCode each check for that before touching it.
     */
    final Me me;

    /**
     * Built on the first toString() call and reused afterwards. If two threads race, each may
     * build the string once, which only costs the extra work.
     */
    private volatile String $toString;

    private volatile int $hashCode;

    /**
     * Written after $hashCode. Both fields are volatile, so a thread that reads true here also
     * sees the stored hash.
     */
    private volatile boolean $hashCodeMemoized;

    public Data(Me me) {
      this.me = me;
    }

    public Me getMe() {
      return this.me;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Passes null instead of calling marshaller() on a null me, which would throw.
          writer.writeObject($responseFields[0], me != null ? me.marshaller() : null);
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
        // Seed 1, times 1000003, then XOR with me's hash. With me null the result is 1000003 for
        // every such Data, which agrees with equals treating all of them as equal.
        int h = 1;
        h *= 1000003;
        h ^= (me == null) ? 0 : me.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      /**
       * Created once per Data.Mapper and reused for every response it maps; Me.Mapper keeps no
       * per-read state apart from its own reused Device.Mapper.
       */
      final Me.Mapper meFieldMapper = new Me.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // The reader hands the nested me object to this callback, which delegates to
        // meFieldMapper; Data accepts whatever it returns, null included.
        final Me me = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<Me>() {
          @Override
          public Me read(ResponseReader reader) {
            return meFieldMapper.map(reader);
          }
        });
        return new Data(me);
      }
    }
  }

  public static class Me {
    /**
     * Index 1 is cast to ResponseField.CustomTypeField in marshaller() and Mapper because only
     * forCustomType builds it with the ID custom type. Moving it breaks those casts. Entries
     * flagged false are exactly those the constructor rejects when null.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forCustomType("userID", "userID", null, false, GraphQLTypes.CustomType.ID, Collections.emptyList()),
      ResponseField.forString("language", "language", null, false, Collections.emptyList()),
      ResponseField.forList("devices", "devices", null, true, Collections.emptyList())
    };

    final String typename;

    final String userID;

    final String language;

    /**
     * Stored as passed, without copying, and null is allowed. The cached toString and hashCode
     * reflect the list's contents at their first call.
     */
    final List<Device> devices;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    /**
     * Checks typename, userID and language in that order and fails on the first null. Because
     * Mapper passes values straight from the response, a required field missing there fails here.
     * devices is stored as given.
     */
    public Me(String typename, String userID, String language, List<Device> devices) {
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.userID = Utils.checkNotNull(userID, "userID == null");
      this.language = Utils.checkNotNull(language, "language == null");
      this.devices = devices;
    }

    public String getUserID() {
      return this.userID;
    }

    public String getLanguage() {
      return this.language;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], typename);
          // writeCustom takes a CustomTypeField, hence the cast. The userID string is written
          // through the ID custom type set in $responseFields.
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], userID);
          writer.writeString($responseFields[2], language);
          // Each list item is written as a nested object through Device's own marshaller; the cast
          // matches the List<Device> element type.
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
        // The required fields are compared directly because the constructor guarantees they are
        // non-null; only devices needs a null check.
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
        // Folds each field as h = (h * 1000003) ^ fieldHash. The int multiplication wraps on
        // overflow, and a null devices contributes 0 at the last step.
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
     * Reads the four fields in array order and passes them to the constructor, so the
     * required-field checks happen there rather than here.
     */
    public static final class Mapper implements ResponseFieldMapper<Me> {
      final Device.Mapper deviceFieldMapper = new Device.Mapper();

      @Override
      public Me map(ResponseReader reader) {
        final String typename = reader.readString($responseFields[0]);
        final String userID = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        final String language = reader.readString($responseFields[2]);
        // Each list item is read as a nested object and converted by the shared deviceFieldMapper.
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
        return new Me(typename, userID, language, devices);
      }
    }
  }

  public static class Device {
    /**
     * Index 1 is the ID custom-type field that marshaller() and Mapper cast. Only endpoints is
     * flagged nullable, matching the one field the constructor leaves unchecked.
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
     * typename is checked before id; endpoints is kept without copying and may be null.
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
          // A null endpoints is handed to writeList as is; a non-null list is written element by
          // element through Endpoint's marshaller.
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
        return this.typename.equals(that.typename)
         && this.id.equals(that.id)
         && ((this.endpoints == null) ? (that.endpoints == null) : this.endpoints.equals(that.endpoints));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Same fold as Me.hashCode over three fields; a null endpoints adds 0 at the final XOR.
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
       * One instance serves every endpoint of every device this mapper reads.
       */
      final Endpoint.Mapper endpointFieldMapper = new Endpoint.Mapper();

      @Override
      public Device map(ResponseReader reader) {
        final String typename = reader.readString($responseFields[0]);
        final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        // Each element of the endpoints list is read as a nested object and mapped by
        // endpointFieldMapper.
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
     * No entry is nullable and none is a custom type, so Mapper and marshaller() need no casts,
     * and the constructor checks all three.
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
     * All three strings are required; when several are null, the check order decides which message
     * is reported.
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
     * Holds no fields, so one instance can be reused by Device.Mapper across all reads.
     */
    public static final class Mapper implements ResponseFieldMapper<Endpoint> {
      @Override
      public Endpoint map(ResponseReader reader) {
        final String typename = reader.readString($responseFields[0]);
        final String type = reader.readString($responseFields[1]);
        final String value = reader.readString($responseFields[2]);
        return new Endpoint(typename, type, value);
      }
    }
  }
}
